// Stands in for the persistence library's shared statement: one compiled statement, reused while free.
package support;

import db.Database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.BoundStatement;

public abstract class SharedStatement {
  private final Database database;
  private final AtomicBoolean inUse = new AtomicBoolean();
  private BoundStatement statement;

  public SharedStatement(Database database) {
    this.database = database;
  }

  public abstract String createQuery();

  /**
   * Unlike Room, no main-thread check is made before a statement is compiled or handed out.
   */
  public BoundStatement acquire() {
    if (!inUse.compareAndSet(false, true)) {
      return new BoundStatement(database.db.compileStatement(createQuery()));
    }
    if (statement == null) {
      statement = new BoundStatement(database.db.compileStatement(createQuery()));
    }
    return statement;
  }

  public void release(BoundStatement released) {
    if (released == statement) {
      inUse.set(false);
    }
  }
}
