/*
 * Collects element names for a named schema, with per-element descriptor, annotation and
 * optional-flag lists kept aligned by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SchemaBuilder {
   public final String name;

   public List elements;

   public final ArrayList names;

   public final HashSet registeredNames;

   public final ArrayList descriptors;

   public final ArrayList annotations;

   public final ArrayList optionals;

   public SchemaBuilder(String name) {
      this.name = name;
      this.elements = soleTopic.EMPTY;
      this.names = new ArrayList();
      this.registeredNames = new HashSet();
      this.descriptors = new ArrayList();
      this.annotations = new ArrayList();
      this.optionals = new ArrayList();
   }

   /**
    * A name already in registeredNames is rejected with IllegalArgumentException before any list
    * is touched, so a duplicate never puts the parallel lists out of step. Each new element starts
    * with empty annotations and optional set to false.
    */
   public static void register(SchemaBuilder $this, String elementName, SchemaDescriptor schemaDescriptor) {
      if (!$this.registeredNames.add(elementName)) {
         String message = new StringBuilder("Element with name '").append(elementName).append("' is already registered in ").append($this.name).toString();
         throw new IllegalArgumentException(message.toString());
      }
      $this.names.add(elementName);
      $this.descriptors.add(schemaDescriptor);
      $this.annotations.add(soleTopic.EMPTY);
      $this.optionals.add(false);
   }
}
