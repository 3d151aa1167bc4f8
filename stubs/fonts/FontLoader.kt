// Stands in for the text layout's font resource loader (type only).
package fonts

class FontLoader
