#!/usr/bin/env python3
"""Copies src/main/java to the build's source folder, less the paths in build-exclude.txt.

Usage: prepare-sources.py BASEDIR DEST
build-exclude.txt: one path a line, relative to BASEDIR (a file, or a folder ending in /);
blank lines and lines starting with # are skipped. kotlin-maven-plugin has no excludes,
so the compilers read this copy.
"""
import os
import shutil
import sys

base, dest = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
files, folders = set(), []
with open(os.path.join(base, 'build-exclude.txt'), encoding='utf-8') as f:
    for line in f:
        line = line.strip()
        if not line or line.startswith('#'):
            continue
        (folders.append(line) if line.endswith('/') else files.add(line))

shutil.rmtree(dest, ignore_errors=True)
copied = skipped = 0
for root, _, names in os.walk(src):
    for name in names:
        path = os.path.join(root, name)
        rel = os.path.relpath(path, base).replace(os.sep, '/')
        if rel in files or any(rel.startswith(d) for d in folders):
            skipped += 1
            continue
        out = os.path.join(dest, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(path, out)
        copied += 1
print(f'prepare-sources: {copied} files copied, {skipped} excluded')
