// Stands in for a service client's request ticket.
package ticket;

public class Ticket {}
