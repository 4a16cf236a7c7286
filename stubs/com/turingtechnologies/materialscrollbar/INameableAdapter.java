// Stand-in for the INameableAdapter interface of the material scroll bar library
// (com.turingtechnologies.materialscrollbar), which no registry serves: an adapter that names the
// letter of a row for the scroll bar's indicator.
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {
    Character getCharacterForElement(int element);
}
