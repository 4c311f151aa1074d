package javax.microedition.rms;

/**
 * {@link RecordStore} represents a RMS record store
 */
public class RecordStore
{
    /**
     * Authorization mode values for the four-argument openRecordStore and for setMode.
     */
    public static final int AUTHMODE_PRIVATE = 0;
    public static final int AUTHMODE_ANY = 1;

    private RecordStore()
    {
        /* empty */
    }

    /**
     * Always returns null without throwing, so callers get no data and no error signal.
     */
    public byte[] getRecord(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        return null;
    }
    /**
     * Always returns 0 as the new record ID, whatever data is given.
     */
    public int addRecord(byte[] data, int offset, int numBytes)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotOpenException
    {
        return 0;
    }
    public int getNextRecordID()
    throws RecordStoreException, RecordStoreNotOpenException
    {
        return 0;
    }
    public int getNumRecords() throws RecordStoreNotOpenException
    {
        return 0;
    }
    /**
     * Always reports 0 bytes copied and leaves the buffer unchanged.
     */
    public int getRecord(int recordId, byte[] buffer, int offset)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        return 0;
    }
    public int getRecordSize(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        return 0;
    }
    public int getSize() throws RecordStoreNotOpenException
    {
        return 0;
    }
    public int getSizeAvailable() throws RecordStoreNotOpenException
    {
        return 0;
    }
    public int getVersion() throws RecordStoreNotOpenException
    {
        return 0;
    }
    public String getName() throws RecordStoreNotOpenException
    {
        return null;
    }
    /**
     * Returns null, so the result must be checked before use.
     */
    public RecordEnumeration enumerateRecords(RecordFilter filter,
            RecordComparator comparator, boolean keepUpdated)
    throws RecordStoreNotOpenException
    {
        return null;
    }
    public long getLastModified() throws RecordStoreNotOpenException
    {
        return 0;
    }
    /**
     * Returns null rather than an empty array when listing stores.
     */
    public static String[] listRecordStores()
    {
        return null;
    }
    /**
     * Every openRecordStore overload returns null, so calling any instance method on the result
     * throws NullPointerException.
     */
    public static RecordStore openRecordStore(String recordStoreName,
            boolean createIfNecessary)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotFoundException
    {
        return null;
    }
    public static RecordStore openRecordStore(String recordStoreName,
            boolean createIfNecessary, int authmode, boolean writable)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotFoundException
    {
        return null;
    }
    public static RecordStore openRecordStore(String recordStoreName,
            String vendorName, String authToken)
    throws RecordStoreException, RecordStoreNotFoundException
    {
        /* (authentication and authorization is not supported) */
        return null;
    }
    public static void deleteRecordStore(String recordStoreName)
    throws RecordStoreException, RecordStoreNotFoundException
    {
        /* empty */
    }
    /**
     * Registering has no effect, and no listener is ever notified.
     */
    public void addRecordListener(RecordListener listener)
    {
        /* empty */
    }
    public void closeRecordStore()
    throws RecordStoreException, RecordStoreNotOpenException
    {
        /* empty */
    }
    public void deleteRecord(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        /* empty */
    }
    public void removeRecordListener(RecordListener listener)
    {
        /* empty */
    }
    public void setMode(int authmode, boolean writable)
    throws RecordStoreException
    {
        /* empty */
    }
    public void setRecord(int recordId,
            byte[] newData, int offset, int numBytes)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreFullException, RecordStoreNotOpenException
    {
        /* empty */
    }
}
