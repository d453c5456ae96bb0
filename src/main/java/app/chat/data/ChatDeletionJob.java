/*
 * Runs one of two prepared write statements of the chat DAO against the local database for a given
 * room id, as a coroutine body that never suspends. isRoomScoped picks the statement. Both paths
 * bind the room id to the first parameter and execute it inside a transaction. A finally block
 * then calls the holder again with the statement.
 */
package app.chat.data;

import app.chat.db.CharacterDao;
import app.chat.db.ChatDaoImpl;
import kotlin.ResultKt;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import motion.DeleteQueryHolder;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the branch flag, the repository whose localSource is the DAO, and the room id to bind.
 */
public final class ChatDeletionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isRoomScoped;
    public final ChatRepositoryImpl repository;
    public final String roomId;

    public ChatDeletionJob(boolean z, ChatRepositoryImpl chatRepositoryImpl, String str, Continuation continuation) {
        super(2, continuation);
        this.isRoomScoped = z;
        this.repository = chatRepositoryImpl;
        this.roomId = str;
    }

    /**
     * Copies all three captured values into a fresh instance tied to the given continuation.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.roomId;
        return new ChatDeletionJob(this.isRoomScoped, this.repository, str, continuation);
    }

    /**
     * Runs the body immediately and returns Unit no matter what invokeSuspend returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ChatDeletionJob chatDeletionJob = (ChatDeletionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatDeletionJob.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any write.
        ResultKt.throwOnFailure(obj);
        boolean z = this.isRoomScoped;
        String str = this.roomId;
        ChatRepositoryImpl chatRepositoryImpl = this.repository;
        // True uses updateTtsStatement and false uses deleteEpisodeStatement; the steps are
        // otherwise the same.
        if (z) {
            CharacterDao characterDao = chatRepositoryImpl.localSource;
            ChatDaoImpl chatDaoImpl = (ChatDaoImpl) characterDao;
            RoomDatabase roomDatabase = chatDaoImpl.database;
            // Room throws if this blocking write runs inside a suspending transaction.
            roomDatabase.assertNotSuspendingTransaction();
            DeleteQueryHolder deleteQueryHolder = chatDaoImpl.updateTtsStatement;
            SupportSQLiteStatement supportSQLiteStatement = deleteQueryHolder.a().statement;
            // A null room id is bound as SQL NULL rather than rejected.
            if (str == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, str);
            }
            // setTransactionSuccessful is reached only if the update does not throw, so
            // endTransaction commits on success and rolls back otherwise.
            try {
                roomDatabase.beginTransaction();
                try {
                    supportSQLiteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                // Runs whether the transaction committed or threw.
                deleteQueryHolder.i(supportSQLiteStatement);
            }
        } else {
            // Follows the same sequence as the branch above, using the other prepared statement.
            CharacterDao characterDao2 = chatRepositoryImpl.localSource;
            ChatDaoImpl chatDaoImpl2 = (ChatDaoImpl) characterDao2;
            RoomDatabase roomDatabase2 = chatDaoImpl2.database;
            roomDatabase2.assertNotSuspendingTransaction();
            DeleteQueryHolder deleteQueryHolder2 = chatDaoImpl2.deleteEpisodeStatement;
            SupportSQLiteStatement supportSQLiteStatement2 = deleteQueryHolder2.a().statement;
            if (str == null) {
                supportSQLiteStatement2.bindNull(1);
            } else {
                supportSQLiteStatement2.bindString(1, str);
            }
            try {
                roomDatabase2.beginTransaction();
                try {
                    supportSQLiteStatement2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
            } finally {
                deleteQueryHolder2.i(supportSQLiteStatement2);
            }
        }
        return Unit.INSTANCE;
    }
}
