#!/usr/bin/env python3
"""Adds R.navigation to the app's R.java: one field per graph in res/navigation, with the id that
aapt v1 gave the same file compiled as res/xml (aapt v1 has no navigation resource type).

Usage: nav_r.py NAV_DIR R_JAVA
"""
import os
import re
import sys

nav_dir, r_java = sys.argv[1], sys.argv[2]
text = open(r_java, encoding='utf-8').read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml))
fields = [f'        public static final int {n}={ids[n]};'
          for n in sorted(f[:-4] for f in os.listdir(nav_dir) if f.endswith('.xml'))]
cls = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
text = text.replace('    public static final class xml {', cls + '    public static final class xml {', 1)
open(r_java, 'w', encoding='utf-8').write(text)
