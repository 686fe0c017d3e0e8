/*
 * Holds a mutable animation vector of three floats and reaches them by index: 0, 1 and 2 map to
 * v1, v2 and v3. Any other index reads as zero and writes nothing. equals and hashCode both use
 * all three floats, so two vectors with the same components act as the same map key.
 */
package unnamed;

public final class AnimationVector3D
  extends AnimationVector {
  public float v1;
  public float v2;
  public float v3;
  
  public AnimationVector3D(float f, float f2, float f3)
  {
    this.v1 = f;
    this.v2 = f2;
    this.v3 = f3;
  }
  
  @Override
  public final float getComponent(int index)
  {
    if (index == 0) {
      return this.v1;
    }
    if (index == 1) {
      return this.v2;
    }
    if (index == 2) {
      return this.v3;
    }
    // An out-of-range index such as 3 or -1 ends up here and reads as 0 instead of throwing.
    return 0.0F;
  }
  
  @Override
  public final int getSize()
  {
    return 3;
  }
  
  @Override
  public final AnimationVector newZeroVector()
  {
    return new AnimationVector3D(0.0F, 0.0F, 0.0F);
  }
  
  @Override
  public final void reset()
  {
    this.v1 = 0.0F;
    this.v2 = 0.0F;
    this.v3 = 0.0F;
  }
  
  @Override
  public final void setComponent(int index, float value)
  {
    if (index != 0)
    {
      if (index != 1)
      {
        // An index outside 0 to 2 returns here and leaves all three components unchanged.
        if (index != 2) {
          return;
        }
        this.v3 = value;
        return;
      }
      this.v2 = value;
      return;
    }
    this.v1 = value;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if ((other instanceof AnimationVector3D))
    {
      AnimationVector3D animationVector3D = (AnimationVector3D)other;
      // Compares the raw floats with ==, so a NaN component never matches, not even the same
      // component on the same instance.
      if ((animationVector3D.v1 == this.v1) && (animationVector3D.v2 == this.v2) && (animationVector3D.v3 == this.v3)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int i = Float.hashCode(this.v1);
    // Starts from v1's hash times 31, mixes in v2 through HashHelpers.combine, then adds v3's
    // hash, so all three components affect the result.
    return Float.hashCode(this.v3) + HashHelpers.combine(this.v2, i * 31, 31);
  }
  
  @Override
  public final String toString()
  {
    return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
  }
}
