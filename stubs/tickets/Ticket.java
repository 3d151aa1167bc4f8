// Stand-in for an auth library's session ticket (type only).
package tickets;

public class Ticket {
}
