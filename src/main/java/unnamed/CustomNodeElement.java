/*
 * Describes a CustomNodeComponent bound to a TemperatureSource. create builds a fresh node holding
 * the source. update rebinds an existing node and invalidates it. Equality depends on the source's
 * identity.
 */
package unnamed;

public final class CustomNodeElement extends NodeElement {
    public final TemperatureSource value;

    public CustomNodeElement(TemperatureSource value) {
        this.value = value;
    }

    @Override
    public final ElementNode create() {
        CustomNodeComponent node = new CustomNodeComponent();
        node.source = value;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CustomNodeElement) {
            CustomNodeElement element = (CustomNodeElement) other;
            // This compares references, not equals, so two distinct sources that are equal count
            // as different elements.
            if (value == element.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(ElementNode ur) {
        CustomNodeComponent node = (CustomNodeComponent)ur;
        node.source = value;
        // Invalidation comes after the rebind, so the node is marked for refresh once its source
        // has changed.
        NodeInvalidator.invalidate(node);
    }

    @Override
    public final int hashCode() {
        // A null value would throw NullPointerException here.
        return value.hashCode();
    }
}
