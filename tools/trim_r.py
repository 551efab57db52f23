#!/usr/bin/env python3
"""Trims each library's R.java to the symbols in that library's own R.txt.

Usage: trim_r.py AAR_DIR R_DIR APP_PACKAGE
aapt v1 writes every symbol of the whole app into every library package's R class
(over 100 MB of source); a library's classes read only their own symbols, so the rest
is dropped, with the comments. The app's own R class is left whole.
"""
import pathlib
import re
import sys

aar_dir, r_dir, app = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2]), sys.argv[3]
keep = {}
for manifest in aar_dir.glob('*/AndroidManifest.xml'):
    m = re.search(r'package="([^"]+)"', manifest.read_text(encoding='utf-8', errors='replace'))
    rtxt = manifest.parent / 'R.txt'
    if not m or not rtxt.exists():
        continue
    syms = keep.setdefault(m.group(1), set())
    for line in rtxt.read_text(encoding='utf-8').splitlines():
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))

CLASS_RE = re.compile(r'\s*public static final class (\w+) \{')
FIELD_RE = re.compile(r'\s*public static final int(\[\])? (\w+)\s*=')
before = after = 0
for pkg, syms in keep.items():
    if pkg == app:
        continue
    f = r_dir / pkg.replace('.', '/') / 'R.java'
    if not f.exists():
        continue
    text = f.read_text(encoding='utf-8')
    before += len(text)
    out, typ, skipping, in_comment = [], None, False, False
    for line in text.splitlines():
        s = line.strip()
        if in_comment:
            in_comment = not s.endswith('*/')
            continue
        if s.startswith('/*'):
            in_comment = not s.endswith('*/')
            continue
        if skipping:
            skipping = not s.endswith('};')
            continue
        m = CLASS_RE.match(line)
        if m:
            typ = m.group(1)
        m = FIELD_RE.match(line)
        if m and (typ, m.group(2)) not in syms:
            skipping = m.group(1) is not None and not s.endswith('};')
            continue
        out.append(line)
    new = '\n'.join(out) + '\n'
    after += len(new)
    f.write_text(new, encoding='utf-8')
print(f'trim_r: library R classes {before // 1024} KiB -> {after // 1024} KiB')
