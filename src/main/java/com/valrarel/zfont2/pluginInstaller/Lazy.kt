package com.valrarel.zfont2.pluginInstaller
