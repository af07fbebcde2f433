package br.com.elrovo.updatechecker.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação que é utilizada para não ser considerado o atributo em algumas operações como de persistencia das preferencias
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Discard {
}
