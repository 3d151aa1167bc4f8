/*
 * Enumerates the model kinds; UNKNOWN is declared first, so its ordinal is 0.
 */
package mlkit;

public enum ModelType {

    UNKNOWN,
    BASE,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK,
    DIGITAL_INK_SEGMENTATION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING;
}
