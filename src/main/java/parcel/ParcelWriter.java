/*
 * Writes keyed fields to a Parcel, each starting with a size slot and the key. writeKey fills in
 * the previous field's size when the next key begins. seekKey walks forward over these
 * size-and-key headers until the key is found or passed. beginSection makes a nested writer that
 * shares the parcel and caches and adds two spaces to the tag.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.IntArrayMap;

public final class ParcelWriter extends ParcelWriterBase {

    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String tag;
    /**
     * Maps each key to the parcel position of its header, where its size is written later.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * The read cursor for seekKey, starting at start.
     */
    public int position;
    /**
     * -1 means no field has been opened yet, so the first writeKey has no size to fill in.
     */
    public int lastKey = -1;
    /**
     * Key from the most recent header read by seekKey; -1 before any read.
     */
    public int nextKey = -1;

    public ParcelWriter(Parcel parcel) {
        // The writer covers the parcel from its current position to its current data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IntArrayMap(0), new IntArrayMap(0), new IntArrayMap(0));
    }

    public ParcelWriter(Parcel parcel, int start, int end, String tag, IntArrayMap readCache, IntArrayMap writeCache, IntArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.tag = tag;
    }

    @Override
    public final ParcelWriter beginSection() {
        final Parcel parcel = this.parcel;
        final int start = parcel.dataPosition();
        // Once seekKey has moved, position is the end of the field just found, so the child is
        // limited to that field.
        final int end = position == this.start ? this.end : position;
        final String tag = this.tag + "  ";
        return new ParcelWriter(parcel, start, end, tag, readCache, writeCache, parcelizerCache);
    }

    @Override
    public final boolean seekKey(int key) {
        while (position < end) {
            final int keynow = nextKey;
            if (keynow == key) return true;
            // Keys are compared as decimal strings. Seeking 10 while at key 2 stops, because "2"
            // sorts after "10"; seeking 2 at key 10 goes on.
            if (String.valueOf(keynow).compareTo(String.valueOf(key)) > 0) return false;
            final int p = position;
            final Parcel parcel = this.parcel;
            parcel.setDataPosition(p);
            // each field starts with its size, followed by its key
            final int size = parcel.readInt();
            nextKey = parcel.readInt();
            // The stored size includes the 8-byte header, so adding it lands on the next header.
            position += size;
        }
        // At the end, the search succeeds only if the last header read holds the key.
        return nextKey == key;
    }

    @Override
    public final void writeKey(int key) {
        final Parcel parcel = this.parcel;
        // The size is measured from the header's start. Example: header at 100, key at 104, data
        // up to 120, so 20 is written at 100.
        if (lastKey >= 0) {
            // go back and fill in the size of the previous field
            final int fieldStart = offsets.get(lastKey);
            final int current = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(current - fieldStart);
            parcel.setDataPosition(current);
        }
        lastKey = key;
        offsets.put(key, parcel.dataPosition());
        // 0 is a placeholder until the next writeKey replaces it.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
