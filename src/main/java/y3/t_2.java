package y3;

import androidx.room.RoomDatabase;

/**
 * Room's database base class under the short names that the generated DAO code calls for its
 * transactions.
 */
public abstract class t_2 extends RoomDatabase {

    /**
     * Fails when called on a thread that runs a suspending transaction of this database.
     */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /**
     * Begins a transaction.
     */
    public final void c() {
        beginTransaction();
    }

    /**
     * Marks the current transaction as successful, so that k() commits it.
     */
    public final void p() {
        setTransactionSuccessful();
    }

    /**
     * Ends the current transaction: commits it if p() was called, otherwise rolls it back.
     */
    public final void k() {
        endTransaction();
    }
}
