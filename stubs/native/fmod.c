/* Stand-in for the FMOD engine library libfmod.so (com.talrevia.voice.Utils loads it): empty, since the
   voice effects of libsound.so below need no FMOD engine. */
