/*
 * Tests record stores through small scenarios, each opening its own named store through a helper
 * that appends string records, whose IDs start at 1. The cases cover open counting and deletion,
 * record reads and writes with size and version bookkeeping, and an enumeration that hears
 * changes.
 */
package javax.microedition.rms;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordStoreTest
{
    private static RecordStore open(String name, String... records)
    throws Exception
    {
        RecordStore store = RecordStore.openRecordStore(name, true);
        for (String record : records)
        {
            store.addRecord(record.getBytes(), 0, record.length());
        }
        return store;
    }

    @Test
    public void opensClosesAndDeletesStores() throws Exception
    {
        RecordStore store = open("album", "a");
        // Reopening an open store yields the same instance and raises its open count, so one close
        // leaves it open and deletion fails.
        assertSame(store, RecordStore.openRecordStore("album", false, 0, true));
        store.closeRecordStore();
        assertThrows(RecordStoreException.class, () -> RecordStore.deleteRecordStore("album"));
        store.closeRecordStore();
        assertThrows(RecordStoreNotOpenException.class, () -> store.getNumRecords());
        // Records survive closing; this reopen returns the same object, which the close below
        // balances.
        assertEquals(1, open("album").getNumRecords());
        assertEquals("album", RecordStore.listRecordStores()[0]);
        store.closeRecordStore();
        RecordStore.deleteRecordStore("album");
        assertThrows(RecordStoreNotFoundException.class, () -> RecordStore.openRecordStore("album", "", ""));
    }

    @Test
    public void recordsAndFacts() throws Exception
    {
        RecordStore store = open("records", "ab", "");
        // The empty record reads back as null.
        assertNull(store.getRecord(2));
        store.setRecord(1, "xcd".getBytes(), 1, 2);
        byte[] buffer = new byte[3];
        assertEquals(2, store.getRecord(1, buffer, 1));
        assertArrayEquals("\0cd".getBytes(), buffer);
        store.deleteRecord(2);
        // IDs are not reused: after deleting 2, the next new ID is 3.
        assertEquals(3, store.addRecord(null, 0, 0));
        assertThrows(InvalidRecordIDException.class, () -> store.getRecordSize(2));
        // Sums data bytes: record 1 holds "cd" (2) and record 3 is empty.
        assertEquals(2, store.getSize());
        // One per change: two adds, a set, a delete and an add make 5.
        assertEquals(5, store.getVersion());
    }

    @Test
    public void enumeratesAndHearsChanges() throws Exception
    {
        RecordStore store = open("enumerates", "b", "xx", "a");
        // Only the one-byte records b (1) and a (3) pass the filter, ordered a, b by first byte.
        RecordEnumeration records = store.enumerateRecords(candidate -> candidate.length == 1,
                (rec1, rec2) -> rec1[0] - rec2[0], true);
        store.addRecord("c".getBytes(), 0, 1);
        // The add rebuilt the list to a, b, c and reset previous to its end, so this returns ID 4.
        assertEquals(4, records.previousRecordId());
        store.setRecord(4, "0".getBytes(), 0, 1);
        store.deleteRecord(3);
        // After the set and delete the list is "0" (4), b (1) with cursors reset, so next yields
        // 4, then b, and previous steps back to index 0, ID 4 again.
        assertEquals(4, records.nextRecordId());
        assertArrayEquals("b".getBytes(), records.nextRecord());
        assertEquals(4, records.previousRecordId());
        assertTrue(records.hasNextElement() && !records.hasPreviousElement());
        assertThrows(InvalidRecordIDException.class, () -> records.previousRecordId());
        store.closeRecordStore();
        assertFalse(records.isKeptUpdated());
    }
}
