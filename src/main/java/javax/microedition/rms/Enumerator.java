/*
 * Walks a snapshot of a record store's IDs, kept as a filtered and sorted list with two cursors,
 * next and previous. Each step moves both cursors around the index it just returned. While
 * registered as the store's listener, any add, change or delete rebuilds the list and resets the
 * cursors, so the current position is lost.
 */
package javax.microedition.rms;

import java.util.ArrayList;
import java.util.List;

class Enumerator implements RecordEnumeration, RecordListener
{
    private final RecordStore store;
    private final RecordFilter filter;
    private final RecordComparator comparator;
    /**
     * IDs whose data passed the filter, in comparator order; rebuilt in full on every rebuild.
     */
    private List<Integer> recordIds;
    private int next;
    private int previous;

    Enumerator(RecordStore store, RecordFilter filter, RecordComparator comparator,
            boolean keepUpdated)
    {
        this.store = store;
        this.filter = filter;
        this.comparator = comparator;
        rebuild();
        keepUpdated(keepUpdated);
    }
    public byte[] nextRecord()
    throws RecordStoreException
    {
        return store.getRecord(nextRecordId());
    }
    public byte[] previousRecord()
    throws RecordStoreException
    {
        return store.getRecord(previousRecordId());
    }
    public boolean hasNextElement()
    {
        return next < recordIds.size();
    }
    public boolean hasPreviousElement()
    {
        return previous >= 0;
    }
    public boolean isKeptUpdated()
    {
        return store.listeners.contains(this);
    }
    public int nextRecordId()
    throws InvalidRecordIDException
    {
        return step(next);
    }
    public int numRecords()
    {
        return recordIds.size();
    }
    public int previousRecordId()
    throws InvalidRecordIDException
    {
        return step(previous);
    }
    public void destroy()
    {
        keepUpdated(false);
    }
    public void keepUpdated(boolean keepUpdated)
    {
        // Removing before adding lets false switch listening off and keeps repeated true calls
        // from stacking registrations.
        store.removeRecordListener(this);
        if (keepUpdated)
        {
            store.addRecordListener(this);
        }
    }
    public void rebuild()
    {
        recordIds = new ArrayList<>(store.records.keySet());
        recordIds.removeIf(recordId -> filter != null && !filter.matches(store.records.get(recordId)));
        // A null comparator sorts the Integer IDs in ascending natural order; otherwise IDs are
        // ordered by comparing their stored bytes.
        recordIds.sort(comparator == null ? null
                : (id1, id2) -> comparator.compare(store.records.get(id1), store.records.get(id2)));
        reset();
    }
    public void reset()
    {
        next = 0;
        previous = recordIds.size() - 1;
    }
    public void recordAdded(RecordStore recordStore, int recordId)
    {
        rebuild();
    }
    public void recordChanged(RecordStore recordStore, int recordId)
    {
        rebuild();
    }
    public void recordDeleted(RecordStore recordStore, int recordId)
    {
        rebuild();
    }
    /**
     * Moves both cursors around the returned index: after returning index 2, next is 3 and
     * previous is 1, so an immediate previousRecordId skips the record just returned.
     */
    private int step(int index)
    throws InvalidRecordIDException
    {
        if (index < 0 || index >= recordIds.size())
        {
            throw new InvalidRecordIDException();
        }
        next = index + 1;
        previous = index - 1;
        return recordIds.get(index);
    }
}
