/*
 * An immutable pair of provider id and email, which ProviderRequest's parcel code writes and reads
 * in that order.
 */
package auth.internal;

/**
 * One identity provider's entry of a signed-in account.
 */
public final class ProviderData {
    public final String providerId;
    public final String email;

    public ProviderData(String providerId, String email) {
        this.providerId = providerId;
        this.email = email;
    }
}
