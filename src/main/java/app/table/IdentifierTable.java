package app.table;

public final class IdentifierTable extends Table
{
    /**
     * Returns 0 when field slot 6 is absent from the vtable.
     */
    public final int getId()
    {
        // field slot 6 holds a relative offset; the int it points to is the value
        int offset = fieldOffset(6);

        return (offset != 0) ? buffer.getInt(offset + buffer.getInt(offset + position) + position) : 0;
    }
}
