/*
 * Subclass of FileProvider that inherits all its behaviour unchanged and adds nothing.
 */
package com.talrevia.voice;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
