package wrapper;

/**
 * Stand-in for Play services' ObjectWrapper (an object passed across a binder), as ll names it.
 */
public class ObjectWrapper {
}
