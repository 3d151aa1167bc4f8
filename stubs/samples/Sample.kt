// Stands in for a draw event sample (type only).
package samples

class Sample
