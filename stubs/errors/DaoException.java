// Stands in for the persistence library's data-access error.
package errors;

public class DaoException extends Exception {}
