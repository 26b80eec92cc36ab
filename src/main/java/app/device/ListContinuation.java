/*
 * Carries resume state for DeviceInfo.getAvailableStorage: m saves the incoming result, sets the
 * sign bit of label and calls getAvailableStorage again with itself.
 */
package app.device;

public final class ListContinuation extends b4.c_2 {
    public int label;
    public final DeviceInfo owner;
    public Object result;

    public ListContinuation(DeviceInfo dev, b4.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = dev;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getAvailableStorage(this);
    }
}
