#!/usr/bin/env python3
"""Pin the app's resource ids: read the checked-in R.java and write res/values/public.xml (+ stub definitions for
resources not defined by hand, so that aapt accepts the <public> entries). Usage: gen-res-from-R.py R.java resdir"""
import os, re, sys
rjava, res = sys.argv[1], sys.argv[2]
cur, entries, styleables = None, [], {}
for line in open(rjava):
    m = re.search(r'static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.search(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', line)
    if m and cur and cur != 'styleable':
        entries.append((cur, m.group(1), int(m.group(2), 0)))
    m = re.search(r'public static (?:final )?int (\w+)_(\w+) = \d+;', line)
    if m and cur == 'styleable':
        styleables.setdefault(m.group(1), []).append(m.group(2))
# names defined by hand in res/values/*.xml (other than the generated files) and hand-written files
hand = {}  # normalized name -> real name (dots)
for f in os.listdir(os.path.join(res, 'values')):
    if f in ('public.xml', 'r_stubs.xml'): continue
    for t, n in re.findall(r'<([\w-]+)[^>]*\bname="([^"]+)"', open(os.path.join(res, 'values', f)).read()):
        t = {'declare-styleable': 'styleable'}.get(t, t)
        hand[t + '/' + n.replace('.', '_')] = n
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        n = os.path.splitext(f)[0]; hand[d.split('-')[0] + '/' + n] = n
pub, stubs = [], []
files = {'layout': '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="match_parent"/>\n',
         'drawable': '<shape xmlns:android="http://schemas.android.com/apk/res/android"><solid android:color="#ff888888"/></shape>\n',
         'mipmap': '<shape xmlns:android="http://schemas.android.com/apk/res/android"><solid android:color="#ff888888"/></shape>\n',
         'navigation': '<navigation xmlns:android="http://schemas.android.com/apk/res/android"/>\n',
         'xml': '<data/>\n', 'raw': 'stub\n',
         'font': '<font-family xmlns:android="http://schemas.android.com/apk/res/android"/>\n'}
styleable_attrs = {a for v in styleables.values() for a in v}
for typ, name, val in entries:
    real = hand.get(f'{typ}/{name}', name)
    pub.append(f'  <public type="{typ}" name="{real}" id="0x{val:08x}"/>')
    if f'{typ}/{name}' in hand: continue
    if typ == 'navigation':
        # aapt v1 has no res/navigation/ directory: the graph lives in res/xml/ and navigation/<name> is an alias item
        os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
        if f'xml/{name}' not in hand: open(os.path.join(res, 'xml', name + '.xml'), 'w').write(files[typ])
        stubs.append(f'  <item type="navigation" name="{name}">@xml/{name}</item>')
    elif typ in files:
        ext = '.txt' if typ == 'raw' else '.xml'
        os.makedirs(os.path.join(res, typ), exist_ok=True)
        open(os.path.join(res, typ, name + ext), 'w').write(files[typ])
    elif typ == 'attr':
        if name not in styleable_attrs: stubs.append(f'  <attr name="{name}" format="reference|color|dimension|string|boolean|integer|float"/>')
    elif typ == 'id': stubs.append(f'  <item type="id" name="{name}"/>')
    elif typ == 'color': stubs.append(f'  <color name="{name}">#ff000000</color>')
    elif typ == 'dimen': stubs.append(f'  <dimen name="{name}">1dp</dimen>')
    elif typ == 'string': stubs.append(f'  <string name="{name}">{name}</string>')
    elif typ == 'style': stubs.append(f'  <style name="{name}"/>')
    elif typ == 'array': stubs.append(f'  <array name="{name}"><item>0</item></array>')
    else: stubs.append(f'  <item type="{typ}" name="{name}" format="string">stub</item>')
for s, attrs in styleables.items():
    if f'styleable/{s}' in hand: continue
    stubs.append(f'  <declare-styleable name="{s}">' + ''.join(
        f'<attr name="{a}" format="reference|color|dimension|string|boolean|integer|float"/>' for a in attrs) + '</declare-styleable>')

# aapt v1 aborts ("First type is not attr!") when any type other than attr lands in type slot 0x01, which happens as
# soon as an unpinned type (e.g. a library's anim) fills the first free slot. So every type gets a pinned id: types
# that the app's R.java lacks get a dummy 'zz_type_anchor' resource pinned at entry 0 of a free type slot (slot 0x01 stays empty).
ANCHOR_SLOTS = {'animator': 0x02, 'bool': 0x05, 'integer': 0x0b, 'interpolator': 0x0c, 'menu': 0x0e, 'plurals': 0x11,
                'transition': 0x15, 'anim': 0x17, 'fraction': 0x18}
anchor_files = {'anim': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:fromAlpha="1" android:toAlpha="1"/>\n',
                'animator': '<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android" android:propertyName="alpha"/>\n',
                'interpolator': '<linearInterpolator xmlns:android="http://schemas.android.com/apk/res/android"/>\n',
                'menu': '<menu xmlns:android="http://schemas.android.com/apk/res/android"/>\n',
                'transition': '<transitionSet xmlns:android="http://schemas.android.com/apk/res/android"/>\n'}
anchor_values = {'bool': '<bool name="zz_type_anchor">false</bool>', 'integer': '<integer name="zz_type_anchor">0</integer>',
                 'plurals': '<plurals name="zz_type_anchor"><item quantity="other">x</item></plurals>',
                 'fraction': '<fraction name="zz_type_anchor">1%</fraction>'}
used_slots = {v >> 16 & 0xff for _, _, v in entries}
app_types = {t for t, _, _ in entries}
for typ, slot in ANCHOR_SLOTS.items():
    if typ in app_types: continue
    assert slot not in used_slots, (typ, slot)
    pub.append(f'  <public type="{typ}" name="zz_type_anchor" id="0x7f{slot:02x}0000"/>')
    if typ in anchor_files:
        os.makedirs(os.path.join(res, typ), exist_ok=True)
        open(os.path.join(res, typ, 'zz_type_anchor.xml'), 'w').write(anchor_files[typ])
    else:
        stubs.append('  ' + anchor_values[typ])
open(os.path.join(res, 'values', 'public.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
open(os.path.join(res, 'values', 'r_stubs.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(stubs) + '\n</resources>\n')
print(len(pub), 'public ids,', len(stubs), 'stub values')
