package javax.microedition.rms;

/**
 * {@link RecordEnumeration} provides a way of enumerating through records
 * either sequentially or in the order specified by the {@link RecordComparator}.
 * This is similar to the Enumeration class,
 * however it has some Record Store-specific functionality.
 *
 * @see RecordFilter
 * @see RecordComparator
 *
 */
public interface RecordEnumeration
{
    /**
     * Call hasNextElement or hasPreviousElement first to avoid InvalidRecordIDException at either
     * end.
     */
    public byte[] nextRecord() throws InvalidRecordIDException,
            RecordStoreException, RecordStoreNotOpenException;

    public byte[] previousRecord() throws InvalidRecordIDException,
            RecordStoreException, RecordStoreNotOpenException;

    public boolean hasNextElement();

    public boolean hasPreviousElement();

    public boolean isKeptUpdated();

    public int nextRecordId() throws InvalidRecordIDException;

    public int numRecords();

    public int previousRecordId() throws InvalidRecordIDException;

    public void destroy();

    /**
     * When true, the enumeration follows additions and deletions in its store.
     */
    public void keepUpdated(boolean keepUpdated);

    /**
     * Call rebuild to refresh the enumeration when updates are not kept.
     */
    public void rebuild();

    public void reset();
}
