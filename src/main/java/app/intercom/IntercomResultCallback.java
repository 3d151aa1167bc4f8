/*
 * Adapts an IntercomStatusCallback to a channel CallResult. onSuccess replies with a fixed
 * message, and onFailure replies with an error built from the SDK error's code and message. The
 * kind passed to the constructor picks the branch: failure handling is the same for every kind,
 * while success replies "User created" for kinds 0, 1 and 2 and "User updated" for any other
 * value. Each callback invocation answers the result once.
 */
package app.intercom;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import util.Preconditions;

import bridge.ResultWrapper;

import channel.CallResult;

public final class IntercomResultCallback implements IntercomStatusCallback {
    public final CallResult result;
    /**
     * Selects the success message; any value outside 0 to 2 falls to the default branch.
     */
    public final int kind;
    public final IntercomPlugin plugin;

    public IntercomResultCallback(ResultWrapper result, IntercomPlugin plugin, int kind) {
        this.kind = kind;
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public final void onFailure(IntercomError intercomError) {
        // The error code is sent as a string, e.g. 401 becomes "401". The plugin builds the
        // details from the same code and message.
        switch (this.kind) {
            case 0:
                // The null check comes before every read of intercomError in each branch.
                Preconditions.checkNotNull(intercomError, "intercomError");
                this.result.error(String.valueOf(intercomError.getErrorCode()), intercomError.getErrorMessage(), IntercomPlugin.errorDetails(this.plugin, intercomError.getErrorCode(), intercomError.getErrorMessage()));
                return;
            case 1:
                Preconditions.checkNotNull(intercomError, "intercomError");
                this.result.error(String.valueOf(intercomError.getErrorCode()), intercomError.getErrorMessage(), IntercomPlugin.errorDetails(this.plugin, intercomError.getErrorCode(), intercomError.getErrorMessage()));
                return;
            case 2:
                Preconditions.checkNotNull(intercomError, "intercomError");
                this.result.error(String.valueOf(intercomError.getErrorCode()), intercomError.getErrorMessage(), IntercomPlugin.errorDetails(this.plugin, intercomError.getErrorCode(), intercomError.getErrorMessage()));
                return;
            default:
                Preconditions.checkNotNull(intercomError, "intercomError");
                this.result.error(String.valueOf(intercomError.getErrorCode()), intercomError.getErrorMessage(), IntercomPlugin.errorDetails(this.plugin, intercomError.getErrorCode(), intercomError.getErrorMessage()));
        }
    }

    @Override
    public final void onSuccess() {
        // Example: kind 0 replies "User created", kind 3 replies "User updated".
        switch (this.kind) {
            case 0:
                this.result.success("User created");
                return;
            case 1:
                this.result.success("User created");
                return;
            case 2:
                this.result.success("User created");
                return;
            default:
                this.result.success("User updated");
        }
    }
}
