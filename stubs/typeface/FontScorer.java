// Stand-in for font compat's style extractor: the weight and italic bit of one font entry.
package typeface;

public interface FontScorer {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
