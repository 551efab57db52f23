#!/usr/bin/env python3
"""Make AAR resource folders digestible by aapt v1 (Android 10's aapt).

Usage: sanitize_res.py RES_DIR [RES_DIR ...]   (edits the files in place)

Rules (all deterministic, text level):
 1. <macro name="N">V</macro> (aapt2-only, material >= 1.7) is removed and every
    "@macro/N" in any library XML is replaced by V (what aapt2 does at compile time).
 2. <id name="N"/> (aapt2 shorthand) becomes <item type="id" name="N"/>.
 3. <attr format="..." name="android:X"/> inside a declare-styleable loses its
    format: a framework attr may only be referenced, not redefined.
 4. <dimen name="N">30%</dimen> (aapt2 allows fractions in dimen) becomes
    <item name="N" type="dimen" format="fraction">30%</item>.
 5. In non-values XML (layouts, ...) an attribute value "@id/N" becomes "@+id/N":
    aapt2 accepts forward references to ids declared later, aapt v1 does not.
Framework resources newer than API 29 (android:lStar, @android:color/system_*) are not
handled here but by the stub package in android-stub/ (see tools/gen_android_stub.py).
"""
import pathlib
import re
import sys

MACRO_RE = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
ID_RE = re.compile(r'<id name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT_RE = re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>')
MACRO_REF_RE = re.compile(r'@macro/([A-Za-z0-9_.]+)')
ID_REF_RE = re.compile(r'="@id/')
FRACTION_DIMEN_RE = re.compile(r'<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>')


def main(dirs):
    files = [f for d in dirs for f in sorted(pathlib.Path(d).rglob('*.xml'))]
    texts = {f: f.read_text(encoding='utf-8') for f in files}
    macros = {}
    for f, t in texts.items():
        if f.parent.name.startswith('values'):
            for name, value in MACRO_RE.findall(t):
                macros[name] = value.strip()
    changed = 0
    for f, t in texts.items():
        new = t
        if f.parent.name.startswith('values'):
            new = MACRO_RE.sub('', new)
            new = ID_RE.sub(r'<item type="id" name="\1"/>', new)
            new = ANDROID_ATTR_FORMAT_RE.sub(r'<attr name="\1"/>', new)
            new = FRACTION_DIMEN_RE.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        else:
            new = ID_REF_RE.sub('="@+id/', new)
        for _ in range(5):  # macros may point at macros
            if '@macro/' not in new:
                break
            new = MACRO_REF_RE.sub(lambda m: macros[m.group(1)], new)
        if new != t:
            f.write_text(new, encoding='utf-8')
            changed += 1
    print(f'sanitize_res: {len(files)} xml files, {len(macros)} macros, {changed} files changed')


if __name__ == '__main__':
    main(sys.argv[1:])
