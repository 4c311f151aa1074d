/*
 * Holds named record stores in memory: a static map keeps one instance per name, and each instance
 * keeps its records in a map sorted by ID. openRecordStore finds or creates the instance and
 * counts opens, and most instance methods go through checkOpen, which throws while the count is
 * zero. Writes go through put and changed, which copy the caller's bytes, raise the version, stamp
 * the time and notify listeners. Closing the last open clears the listeners.
 */
package javax.microedition.rms;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * {@link RecordStore} represents a RMS record store
 */
public class RecordStore
{
    public static final int AUTHMODE_PRIVATE = 0;
    public static final int AUTHMODE_ANY = 1;

    /**
     * Shared by every caller; TreeMap makes listRecordStores return names in sorted order.
     */
    private static final Map<String, RecordStore> stores = new TreeMap<>();
    /**
     * A zero-length record is stored as a null value, so only containsKey, not a null check, tells
     * whether an ID exists.
     */
    final Map<Integer, byte[]> records = new TreeMap<>();
    /**
     * Copy-on-write lets a listener add or remove listeners while changed iterates; that iteration
     * keeps using the list as it was when it began.
     */
    final CopyOnWriteArrayList<RecordListener> listeners = new CopyOnWriteArrayList<>();
    private String name;
    private int nextRecordId = 1;
    private int version;
    /**
     * Opens minus closes; zero makes checkOpen reject access.
     */
    private int openCount;
    private long lastModified;

    private RecordStore()
    {
        /* empty */
    }

    /**
     * Returns a copy of the data, null when the record holds none.
     */
    public byte[] getRecord(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        byte[] data = record(recordId);
        if (data != null)
        {
            return data.clone();
        }
        return null;
    }
    /**
     * Stores a copy of the bytes and returns the new record ID.
     */
    public int addRecord(byte[] data, int offset, int numBytes)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotOpenException
    {
        checkOpen();
        // The counter only moves forward, so deleted IDs are never handed out again: after adding
        // 1 and 2 and deleting 2, the next add gets 3.
        int recordId = nextRecordId++;
        put(recordId, data, offset, numBytes);
        changed(listener -> listener.recordAdded(this, recordId));
        return recordId;
    }
    public int getNextRecordID()
    throws RecordStoreException, RecordStoreNotOpenException
    {
        checkOpen();
        return nextRecordId;
    }
    public int getNumRecords() throws RecordStoreNotOpenException
    {
        checkOpen();
        return records.size();
    }
    /**
     * Copies the data into the buffer and returns its length.
     */
    public int getRecord(int recordId, byte[] buffer, int offset)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        byte[] data = record(recordId);
        if (data != null)
        {
            // An empty record copies nothing and returns 0; a buffer too short from offset makes
            // arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(data, 0, buffer, offset, data.length);
            return data.length;
        }
        return 0;
    }
    public int getRecordSize(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        byte[] data = record(recordId);
        if (data != null)
        {
            return data.length;
        }
        return 0;
    }
    public int getSize() throws RecordStoreNotOpenException
    {
        checkOpen();
        // Null entries for empty records count as zero bytes.
        return records.values().stream().mapToInt(data -> data == null ? 0 : data.length).sum();
    }
    public int getSizeAvailable() throws RecordStoreNotOpenException
    {
        checkOpen();
        // JVM free heap, capped to int range because freeMemory returns a long.
        return (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().freeMemory());
    }
    public int getVersion() throws RecordStoreNotOpenException
    {
        checkOpen();
        return version;
    }
    public String getName() throws RecordStoreNotOpenException
    {
        checkOpen();
        return name;
    }
    /**
     * Enumerates the records the filter passes, in the comparator's order.
     */
    public RecordEnumeration enumerateRecords(RecordFilter filter,
            RecordComparator comparator, boolean keepUpdated)
    throws RecordStoreNotOpenException
    {
        checkOpen();
        return new Enumerator(this, filter, comparator, keepUpdated);
    }
    public long getLastModified() throws RecordStoreNotOpenException
    {
        checkOpen();
        return lastModified;
    }
    public static String[] listRecordStores()
    {
        // With no stores this returns null rather than an empty array.
        if (!stores.isEmpty())
        {
            return stores.keySet().toArray(new String[0]);
        }
        return null;
    }
    /**
     * Every openRecordStore overload returns the named store, open once more; a null name
     * throws NullPointerException.
     */
    public static RecordStore openRecordStore(String recordStoreName,
            boolean createIfNecessary)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotFoundException
    {
        // A missing store is only created when createIfNecessary is true.
        if (!createIfNecessary && !stores.containsKey(recordStoreName))
        {
            throw new RecordStoreNotFoundException();
        }
        RecordStore store = stores.computeIfAbsent(recordStoreName, name -> new RecordStore());
        store.name = recordStoreName;
        store.openCount++;
        return store;
    }
    public static RecordStore openRecordStore(String recordStoreName,
            boolean createIfNecessary, int authmode, boolean writable)
    throws RecordStoreException, RecordStoreFullException,
            RecordStoreNotFoundException
    {
        // authmode and writable are ignored.
        return openRecordStore(recordStoreName, createIfNecessary);
    }
    public static RecordStore openRecordStore(String recordStoreName,
            String vendorName, String authToken)
    throws RecordStoreException, RecordStoreNotFoundException
    {
        /* (authentication and authorization is not supported) */
        return openRecordStore(recordStoreName, false);
    }
    public static void deleteRecordStore(String recordStoreName)
    throws RecordStoreException, RecordStoreNotFoundException
    {
        // Opening checks that the store exists and raises the count by one, and the decrement
        // undoes that, so a count still above zero means the store is open elsewhere and deletion
        // is refused. Example: opened once elsewhere, the count goes from 1 to 2 and back to 1,
        // which throws.
        RecordStore store = openRecordStore(recordStoreName, false);
        if (--store.openCount > 0)
        {
            throw new RecordStoreException();
        }
        stores.remove(recordStoreName);
    }
    /**
     * Each listener is added once and hears every change until the store closes.
     */
    public void addRecordListener(RecordListener listener)
    {
        listeners.addIfAbsent(listener);
    }
    public void closeRecordStore()
    throws RecordStoreException, RecordStoreNotOpenException
    {
        checkOpen();
        // Records stay in the static map and are there again on reopen; only the listeners are
        // dropped, and only on the last close.
        if (--openCount == 0)
        {
            listeners.clear();
        }
    }
    public void deleteRecord(int recordId)
    throws InvalidRecordIDException, RecordStoreException,
            RecordStoreNotOpenException
    {
        // Called only for its checks: throws if the store is closed or the ID is absent.
        record(recordId);
        records.remove(recordId);
        changed(listener -> listener.recordDeleted(this, recordId));
    }
    public void removeRecordListener(RecordListener listener)
    {
        listeners.remove(listener);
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
        // Checks that the store is open and the ID exists before overwriting, so setRecord never
        // creates a new ID.
        record(recordId);
        put(recordId, newData, offset, numBytes);
        changed(listener -> listener.recordChanged(this, recordId));
    }

    private void checkOpen()
    throws RecordStoreNotOpenException
    {
        if (openCount == 0)
        {
            throw new RecordStoreNotOpenException();
        }
    }

    private byte[] record(int recordId)
    throws RecordStoreException
    {
        checkOpen();
        if (!records.containsKey(recordId))
        {
            throw new InvalidRecordIDException();
        }
        return records.get(recordId);
    }

    private void put(int recordId, byte[] data, int offset, int numBytes)
    {
        // numBytes of zero or less stores null; otherwise copyOfRange stores a separate copy, so
        // later writes to the caller's array leave the record unchanged. An offset past the
        // array's end throws, while a range running past the end is padded with zeros.
        records.put(recordId, numBytes > 0 ? Arrays.copyOfRange(data, offset, offset + numBytes) : null);
    }

    private void changed(Consumer<RecordListener> event)
    {
        // Each add, change or delete raises the version by exactly one before listeners run, so a
        // listener reading getVersion sees the new value.
        version++;
        lastModified = System.currentTimeMillis();
        listeners.forEach(event);
    }
}
