/*
 * Holds six audio settings as an immutable value with field-by-field equality, hashing and text
 * form, and turns two of them into Android AudioAttributes. copy builds an equal new instance from
 * the same six fields. toAudioAttributes uses only usageType and contentType, so audioFocus,
 * audioMode, speakerphoneOn and stayAwake affect equality but not the built attributes.
 */
package audio.player;

import android.media.AudioAttributes;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AudioContext {
    public final boolean speakerphoneOn;
    public final boolean stayAwake;
    public final int contentType;
    public final int usageType;
    public final int audioFocus;
    public final int audioMode;

    /**
     * Parameters do not follow the field order: all four ints come first and both booleans last,
     * and copy passes them in this same order.
     */
    public AudioContext(
            final int contentType,
            final int usageType,
            final int audioFocus,
            final int audioMode,
            final boolean isSpeakerphoneOn,
            final boolean stayAwake) {
        this.speakerphoneOn = isSpeakerphoneOn;
        this.stayAwake = stayAwake;
        this.contentType = contentType;
        this.usageType = usageType;
        this.audioFocus = audioFocus;
        this.audioMode = audioMode;
    }

    public static AudioContext copy(AudioContext original) {
        return new AudioContext(
                original.contentType,
                original.usageType,
                original.audioFocus,
                original.audioMode,
                original.speakerphoneOn,
                original.stayAwake);
    }

    public final AudioAttributes toAudioAttributes() {
        final AudioAttributes.Builder builder =
                new AudioAttributes.Builder()
                        .setUsage(this.usageType)
                        .setContentType(this.contentType);
        final AudioAttributes attributes = builder.build();
        // Kotlin's check throws a NullPointerException if build() returned null; the message text
        // is used only in that exception.
        Intrinsics.checkNotNullExpressionValue(attributes, "Builder()\n            .s\u2026ype)\n            .build()");
        return attributes;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without reading any field.
        if (!(obj instanceof AudioContext)) {
            return false;
        }
        AudioContext other = (AudioContext) obj;

        return speakerphoneOn == other.speakerphoneOn &&
                stayAwake == other.stayAwake &&
                contentType == other.contentType &&
                usageType == other.usageType &&
                audioFocus == other.audioFocus &&
                audioMode == other.audioMode;
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the six values in the same order that equals compares them, so equal
        // instances give equal hashes.
        return Objects.hash(speakerphoneOn, stayAwake, contentType, usageType, audioFocus,
                audioMode);
    }

    @Override
    public String toString() {
        // The label names differ from the code: the text starts with AudioContextAndroid and
        // prints speakerphoneOn under isSpeakerphoneOn.
        return "AudioContextAndroid(" +
                "isSpeakerphoneOn=" + speakerphoneOn +
                ", stayAwake=" + stayAwake +
                ", contentType=" + contentType +
                ", usageType=" + usageType +
                ", audioFocus=" + audioFocus +
                ", audioMode=" + audioMode +
                ')';
    }
}
