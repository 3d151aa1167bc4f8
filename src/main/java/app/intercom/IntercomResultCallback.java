package app.intercom;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import util.Preconditions;

import bridge.ResultWrapper;

import channel.CallResult;

/**
 * Reports an Intercom status back to the channel caller. kind only picks the success text, because
 * every kind fails the same way.
 */
public final class IntercomResultCallback implements IntercomStatusCallback {
    public final CallResult result;
    public final int kind;
    public final IntercomPlugin mapper;

    public IntercomResultCallback(ResultWrapper result, IntercomPlugin mapper, int kind) {
        this.kind = kind;
        this.result = result;
        this.mapper = mapper;
    }

    @Override
    public final void onFailure(IntercomError intercomError) {
        // The error code is sent as a string, e.g. 401 becomes "401". The mapper builds the
        // details from the same code and message.
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull(intercomError, "intercomError");
                final String code = String.valueOf(intercomError.getErrorCode());
                final String errorMessage = intercomError.getErrorMessage();
                final Object details = IntercomPlugin.errorDetails(this.mapper, intercomError.getErrorCode(), intercomError.getErrorMessage());
                this.result.error(code, errorMessage, details);
                return;
            case 1:
                Preconditions.checkNotNull(intercomError, "intercomError");
                final String code2 = String.valueOf(intercomError.getErrorCode());
                final String errorMessage2 = intercomError.getErrorMessage();
                final Object details2 = IntercomPlugin.errorDetails(this.mapper, intercomError.getErrorCode(), intercomError.getErrorMessage());
                this.result.error(code2, errorMessage2, details2);
                return;
            case 2:
                Preconditions.checkNotNull(intercomError, "intercomError");
                final String code3 = String.valueOf(intercomError.getErrorCode());
                final String errorMessage3 = intercomError.getErrorMessage();
                final Object details3 = IntercomPlugin.errorDetails(this.mapper, intercomError.getErrorCode(), intercomError.getErrorMessage());
                this.result.error(code3, errorMessage3, details3);
                return;
            default:
                Preconditions.checkNotNull(intercomError, "intercomError");
                final String code4 = String.valueOf(intercomError.getErrorCode());
                final String errorMessage4 = intercomError.getErrorMessage();
                final Object details4 = IntercomPlugin.errorDetails(this.mapper, intercomError.getErrorCode(), intercomError.getErrorMessage());
                this.result.error(code4, errorMessage4, details4);
        }
    }

    @Override
    public final void onSuccess() {
        // Kinds 0, 1 and 2 answer "User created"; any other kind, negative ones included, answers
        // "User updated".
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
