// Stands in for in-app messaging's text model.
package model

data class TextModel(val text: String?, val hexColor: String?)
