/* Stand-in for FMOD's logging library libfmodL.so (com.talrevia.voice.Utils loads it): empty, since the
   voice effects of libsound.so below need no FMOD engine. */
