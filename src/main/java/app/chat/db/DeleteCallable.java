/*
 * Runs one of three prepared single-parameter writes, chosen by kind, with the given id bound to
 * parameter 1. Each branch takes a statement from its holder with a() and binds the id. It then
 * runs the statement between database c and p, with k in finally, and gives the statement back
 * through the holder's i() in an outer finally. Every branch returns Unit.INSTANCE.
 */
package app.chat.db;

import y3.t_2;
import app.sqlite.SupportSqliteStatement;
import motion.DeleteQueryHolder;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable {

    public final ChatDaoImpl dao;

    /**
     * kind picks the holder: 0 uses updateStatement, 1 uses deleteByIdStatement and any other
     * value uses deleteAllStatement.
     */
    public DeleteCallable(ChatDaoImpl chatDaoImpl, String str, int i) {
        this.kind = i;
        this.dao = chatDaoImpl;
        this.id = str;
    }

    public final int kind;
    public final String id;



    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ChatDaoImpl chatDaoImpl = this.dao;
                t_2 database = chatDaoImpl.database;
                DeleteQueryHolder updateStatement = chatDaoImpl.updateStatement;
                SupportSqliteStatement statementA = updateStatement.a();
                String str = this.id;
                // A null id goes through l(1), never c(1, id).
                if (str == null) {
                    statementA.l(1);
                } else {
                    statementA.c(1, str);
                }
                // The outer finally hands the statement back even when c, o, p or k throws. The
                // inner finally makes k run even when o or p throws.
                try {
                    database.c();
                    try {
                        statementA.o();
                        database.p();
                    } finally {
                        database.k();
                    }
                } finally {
                    updateStatement.i(statementA);
                }
                return Unit.INSTANCE;
            case 1:
                ChatDaoImpl chatDaoImpl2 = this.dao;
                t_2 database2 = chatDaoImpl2.database;
                DeleteQueryHolder deleteByIdStatement = chatDaoImpl2.deleteByIdStatement;
                SupportSqliteStatement statementA2 = deleteByIdStatement.a();
                String str2 = this.id;
                if (str2 == null) {
                    statementA2.l(1);
                } else {
                    statementA2.c(1, str2);
                }
                try {
                    database2.c();
                    try {
                        statementA2.o();
                        database2.p();
                    } finally {
                        database2.k();
                    }
                } finally {
                    deleteByIdStatement.i(statementA2);
                }
                return Unit.INSTANCE;
            default:
                // The default branch covers kind 2 and any unexpected value, so 5 or -1 also run
                // deleteAllStatement.
                ChatDaoImpl chatDaoImpl3 = this.dao;
                DeleteQueryHolder deleteAllStatement = chatDaoImpl3.deleteAllStatement;
                t_2 database3 = chatDaoImpl3.database;
                SupportSqliteStatement statementA3 = deleteAllStatement.a();
                String str3 = this.id;
                if (str3 == null) {
                    statementA3.l(1);
                } else {
                    statementA3.c(1, str3);
                }
                try {
                    database3.c();
                    try {
                        statementA3.o();
                        database3.p();
                    } finally {
                        database3.k();
                    }
                } finally {
                    deleteAllStatement.i(statementA3);
                }
                return Unit.INSTANCE;
        }
    }

}
