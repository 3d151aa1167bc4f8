// Stand-in for a Firebase datatransport event class (type only).
package ch;

public class m_2 {
}
