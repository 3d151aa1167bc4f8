// Stands in for in-app messaging's button model.
package model

data class Button(val text: TextModel, val buttonHexColor: String)
