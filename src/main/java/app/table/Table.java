/*
 * Base for reading tables out of a ByteBuffer: init finds the table's vtable from its position,
 * and fieldOffset looks up a field's offset there, 0 meaning absent.
 */
package app.table;

import java.nio.ByteBuffer;

import util.IntArrayUtil;

public abstract class Table
{
    public int vtableLength;
    public ByteBuffer buffer;
    public int vtableOffset;
    public int position;

    public Table()
    {
        if (IntArrayUtil.cache == null) {
            IntArrayUtil.cache = new IntArrayUtil(null);
        }
    }

    // the vtable starts at the position minus the int stored there; its first short is its length
    public final void init(ByteBuffer b, int i)
    {
        buffer = b;

        if (b != null) {
            position = i;
            vtableOffset = position - b.getInt(i);
            vtableLength = buffer.getShort(vtableOffset);
        }
        else {
            position = 0;
            vtableOffset = 0;
            vtableLength = 0;
        }
    }

    /**
     * field is a byte offset into the vtable, not an index; values at or past vtableLength give 0,
     * as does every field after init with a null buffer.
     */
    public final int fieldOffset(int field)
    {
        return field < vtableLength ? buffer.getShort(vtableOffset + field) : 0;
    }
}
