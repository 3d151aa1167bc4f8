// Stands in for the persistence library's query arguments.
package query;

public class QueryArgs {}
