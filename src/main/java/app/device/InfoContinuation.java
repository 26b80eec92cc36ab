/*
 * Carries resume state for DeviceInfo.getTotalStorage: m saves the incoming result, sets the sign
 * bit of label and calls getTotalStorage again with itself.
 */
package app.device;

public final class InfoContinuation extends b4.c_2 {
    public int label;
    public final DeviceInfo owner;
    public Object result;

    public InfoContinuation(DeviceInfo dev, b4.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = dev;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getTotalStorage(this);
    }
}
