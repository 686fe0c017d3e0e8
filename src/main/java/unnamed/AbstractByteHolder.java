/*
 * Base type that keeps a byte code fixed at construction; subclasses decide whether they are
 * active and how they take a level.
 */
package unnamed;

public abstract class AbstractByteHolder
{
    public final byte code;
    
    public AbstractByteHolder(final byte code) {
        this.code = code;
    }
    
    public abstract boolean isActive();
    
    public abstract void setLevel(final int p0);
}
