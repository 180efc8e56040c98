/*
 * Data source made of a byte-array head, its length and another DataSource, all held in final
 * fields.
 */
package core;

public class SizedDataSource implements DataSource {
    public final ByteArraySource head;
    public final int headLength;
    public final DataSource rest;

    public SizedDataSource(ByteArraySource head, int headLength, DataSource rest) {
        this.head = head;
        this.headLength = headLength;
        this.rest = rest;
    }
}
