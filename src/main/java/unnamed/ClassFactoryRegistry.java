package unnamed;

/**
 * Registry that supplies MessageFieldInfo for classes.
 */
public interface ClassFactoryRegistry {
	/** Whether the class is supported */
	boolean supports(Class type);
	
	/** Returns the field info for the class */
	MessageFieldInfo getFactory(Class type);
}
