// Stands in for a media library's session around a handle.
package session

import media.MediaHandle

class SessionWrapper(val handle: MediaHandle)
