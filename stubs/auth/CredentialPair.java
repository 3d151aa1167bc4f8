// Stand-in for an auth library's session: the credentials and the ticket it was made from.
package auth;

import credentials.Credentials;
import tickets.Ticket;

public final class CredentialPair {
    public final Credentials credentials;
    public final Ticket ticket;

    public CredentialPair(Credentials credentials, Ticket ticket) {
        this.credentials = credentials;
        this.ticket = ticket;
    }
}
