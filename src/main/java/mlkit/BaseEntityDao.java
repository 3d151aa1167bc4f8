/*
 * Base for DAOs that insert entities through a statement borrowed from SharedStatement.
 * insertInTransaction acquires the statement, lets the subclass bind the entity's values, runs the
 * insert and then returns the statement; subclasses supply the binding and the row query.
 */
package mlkit;

import db.Database;

import errors.DaoException;

import java.util.List;

import query.QueryArgs;

import sqlite.BoundStatement;

import support.SharedStatement;

import util.Preconditions;

public abstract class BaseEntityDao extends SharedStatement {
  public BaseEntityDao(Database database) {
    super(database);
    Preconditions.checkNotNull(database, "database");
  }

  public void insertInTransaction(Object entity) {
    BoundStatement statement = acquire();
    try {
      bindStatement(statement, entity);
      statement.executeInsert();
    } finally {
      release(statement);
    }
  }

  public abstract List queryRows(QueryArgs args) throws DaoException;

  public abstract void bindStatement(BoundStatement statement, Object entity);
}
