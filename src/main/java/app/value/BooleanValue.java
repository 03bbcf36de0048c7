/*
 * Immutable Value subtype wrapping one boolean, with value-based equality.
 */
package app.value;

public final class BooleanValue extends Value {
   public final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof BooleanValue)) {
         return false;
      }
      return this.value == ((BooleanValue)other).value;
   }

   @Override
   public int hashCode() {
      int hash;
      // The hash is 1 for true and 0 for false, so equal values always share a hash.
      if(this.value) {
         hash = 1;
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Produces text such as BooleanValue(value=true).
      builder.append("BooleanValue(value=");
      builder.append(this.value);
      builder.append(")");
      return builder.toString();
   }
}
