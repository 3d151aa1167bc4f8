// Stands in for a library's media handle.
package media

class MediaHandle
