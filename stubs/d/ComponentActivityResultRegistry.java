// Stand-in for ComponentActivity's activity result registry.
package d;

public class ComponentActivityResultRegistry extends f.ActivityResultRegistry {
}
