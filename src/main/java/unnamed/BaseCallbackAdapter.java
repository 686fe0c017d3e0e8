/*
 * An abstract base that declares no members of its own on top of CoroutineContextElement.
 */
package unnamed;

public abstract class BaseCallbackAdapter implements CoroutineContextElement {
}
