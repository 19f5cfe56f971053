// Stand-in for ComponentActivity's activity result registry (R8 name).
package d;

public class m_2 extends f.h_2 {
}
